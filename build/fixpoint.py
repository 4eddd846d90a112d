#!/usr/bin/env python3
"""Developer tool for the list of first-commit files not yet in the build.

  python3 build/fixpoint.py check PATH...   compile PATH (files or folders) against the
                                            dependencies and the last build's target/classes;
                                            prints the errors per file.
  python3 build/fixpoint.py list            compile every source, drop the files with errors
                                            and repeat until the rest compiles; rewrites
                                            build/excluded.txt with each dropped file and its
                                            first error.
Run `mvn -q compile` once before either, so that target/ holds the AAR classes and the R.
"""
import os
import re
import subprocess
import sys
import tempfile

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import prepare  # noqa: E402

ROOT = prepare.ROOT


def dependency_classpath():
    cache = os.path.join(prepare.TARGET, 'classpath.txt')
    if not os.path.exists(cache):
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath',
                        '-Dmdep.outputFile=' + cache, '-Dmdep.includeScope=compile'], cwd=ROOT, check=True)
    return open(cache).read().strip()


def kotlinc(kt, java, cp, out):
    if not kt:
        return {}
    with tempfile.NamedTemporaryFile('w', suffix='.args', delete=False) as f:
        f.write('\n'.join(['-d', out, '-cp', cp] + prepare.KOTLIN_ARGS + kt + java))
    r = subprocess.run(prepare.kotlin_compiler() + ['@' + f.name], capture_output=True, text=True)
    os.remove(f.name)
    errors = {}
    for line in (r.stdout + r.stderr).splitlines():
        m = re.match(r'(\S+?\.kt):(\d+):\d+: error: (.*)', line)
        s = re.match(r'\s+class (\S+), unresolved supertypes: (.*)', line)
        crash = re.search(r'Exception while analyzing expression in \((\d+),\d+\) in (\S+\.kt)', line)
        if crash:
            errors.setdefault(os.path.abspath(crash.group(2)), []).append(
                '%s: the Kotlin compiler fails on this expression' % crash.group(1))
        elif m:
            errors.setdefault(os.path.abspath(m.group(1)), []).append('%s: %s' % (m.group(2), m.group(3)))
        elif s and class_file(s.group(1), kt + java):
            errors.setdefault(class_file(s.group(1), kt + java), []).append(
                'unresolved supertypes: ' + s.group(2))
        elif ': error: ' in line and 'kotlin_module' not in line or line.startswith('exception:'):
            errors.setdefault('?', []).append(line)
    return errors


def javac(java, cp, out):
    if not java:
        return {}
    with tempfile.NamedTemporaryFile('w', suffix='.args', delete=False) as f:
        f.write('\n'.join(java))
    r = subprocess.run(['javac', '-J-Xmx' + os.environ.get('JAVAC_XMX', '2500m'), '-d', out, '-cp', cp, '-proc:none', '-nowarn',
                        '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '--release', '17',
                        '@' + f.name], capture_output=True, text=True)
    os.remove(f.name)
    errors = {}
    for line in (r.stdout + r.stderr).splitlines():
        m = re.match(r'(/\S+?\.java):(\d+): error: (.*)', line)
        if m:
            errors.setdefault(os.path.abspath(m.group(1)), []).append('%s: %s' % (m.group(2), m.group(3)))
    if r.returncode != 0 and not errors:
        errors['?'] = (r.stdout + r.stderr).splitlines()[-20:]
    return errors


def class_file(fqn, files):
    """The source among files that declares class fqn (or its outer class)."""
    names = fqn.split('.')
    for i in range(len(names), 0, -1):
        for ext in ('.java', '.kt'):
            tail = '/' + '/'.join(names[:i]) + ext
            for f in files:
                if f.endswith(tail):
                    return os.path.abspath(f)
    return None


def compile_set(files, cp):
    """Compiles files (absolute paths); returns {file: [errors]}."""
    out = tempfile.mkdtemp(prefix='fixpoint')
    kt = [f for f in files if f.endswith('.kt')]
    java = [f for f in files if f.endswith('.java')]
    errors = kotlinc(kt, java, cp, out)
    if errors:
        return errors
    return javac(java, cp + ':' + out, out)


def check(paths):
    cp = dependency_classpath() + ':' + os.path.join(prepare.TARGET, 'classes')
    files = []
    for p in paths:
        p = os.path.abspath(p)
        if os.path.isdir(p):
            for base, _, names in os.walk(p):
                files += [os.path.join(base, n) for n in names if n.endswith(('.java', '.kt'))]
        else:
            files.append(p)
    gen_r = os.path.join(prepare.TARGET, 'gen-r')
    for base, _, names in os.walk(gen_r):
        files += [os.path.join(base, n) for n in names]
    errors = compile_set(files, cp)
    for f, errs in sorted(errors.items()):
        print(os.path.relpath(f, ROOT) if f != '?' else f)
        for e in errs:
            print('   ', e)
    print('%d of %d files with errors' % (len(errors), len(files)))


def hand_kept_r(rel):
    return re.search(r'(^|/)R(\.\d+)?\.java$', rel) is not None


def fixpoint():
    cp = dependency_classpath() + ':' + os.path.join(prepare.TARGET, 'aar-classes')
    gen_r = os.path.join(prepare.TARGET, 'gen-r')
    first, extra = {}, []
    given = first_commit_files()
    for base, _, names in os.walk(prepare.SRC):
        for n in names:
            if n.endswith(('.java', '.kt')):
                rel = os.path.relpath(os.path.join(base, n), prepare.SRC)
                if rel in given:
                    first[os.path.join(base, n)] = rel
                else:
                    extra.append(os.path.join(base, n))
    for base, _, names in os.walk(gen_r):
        extra += [os.path.join(base, n) for n in names]
    for stub in os.listdir(os.path.join(ROOT, 'stubs')) if os.path.isdir(os.path.join(ROOT, 'stubs')) else []:
        for base, _, names in os.walk(os.path.join(ROOT, 'stubs', stub)):
            extra += [os.path.join(base, n) for n in names if n.endswith(('.java', '.kt'))]
    reasons = {f: 'hand-kept R: the build compiles the R that aapt generates' for f, rel in first.items()
               if hand_kept_r(rel)}
    live = [f for f in first if f not in reasons] + extra
    while True:
        errors = compile_set(live, cp)
        unplaced = errors.pop('?', None)
        bad = [f for f in errors if f in set(live)]
        print('%d files, %d with errors' % (len(live), len(bad)), flush=True)
        if not bad and unplaced:
            sys.exit('errors in no file:\n' + '\n'.join(unplaced[:20]))
        if not bad:
            break
        for f in bad:
            reasons[f] = errors[f][0]
        bad = set(bad)
        live = [f for f in live if f not in bad]
    new_bad = sorted(f for f in reasons if f not in first)
    if new_bad:
        print('files added since the first commit that do not compile:', *new_bad, sep='\n  ')
    with open(os.path.join(prepare.TARGET, 'new-not-compiling.txt'), 'w') as f:
        f.write(''.join('%s  # %s\n' % (os.path.relpath(b, ROOT), reasons[b][:150]) for b in new_bad))
    write_list({first[f]: r for f, r in reasons.items() if f in first})


def first_commit_files():
    """The first commit's sources, relative to src/main/java (GIT_DIR may name the repository)."""
    git = ['git'] if 'GIT_DIR' in os.environ else ['git', '-C', ROOT]
    root = subprocess.run(git + ['rev-list', '--max-parents=0', 'HEAD'], capture_output=True,
                          text=True, check=True).stdout.split()[0]
    names = subprocess.run(git + ['ls-tree', '-r', '--name-only', root, 'src/main/java'],
                           capture_output=True, text=True, check=True).stdout.split('\n')
    return {n[len('src/main/java/'):] for n in names if n}


def write_list(reasons):
    """Folders all of whose files are out are listed once, with the first file's reason."""
    all_files = {}
    given = first_commit_files()
    for base, _, names in os.walk(prepare.SRC):
        for n in names:
            if n.endswith(('.java', '.kt')):
                rel = os.path.relpath(os.path.join(base, n), prepare.SRC)
                all_files[rel] = rel in given and rel in reasons
    def folder_out(d):
        return all(v for k, v in all_files.items() if k.startswith(d + '/'))
    lines, done = [], set()
    for rel in sorted(reasons):
        parts = rel.split('/')
        top = None
        for i in range(1, len(parts)):
            d = '/'.join(parts[:i])
            if folder_out(d):
                top = d
                break
        key = top or rel
        if key in done:
            continue
        done.add(key)
        why = reasons[rel] if top is None else 'e.g. %s: %s' % (rel[len(top) + 1:], reasons[rel])
        lines.append('%s%s  # %s' % (key, '/' if top else '', why.replace('#', '')[:200]))
    with open(os.path.join(ROOT, 'build', 'excluded.txt'), 'w') as f:
        f.write('# First-commit files not yet in the build (relative to src/main/java), each with\n'
                '# the first compile error that keeps it out. Made by build/fixpoint.py list.\n')
        f.write('\n'.join(lines) + '\n')
    readme = os.path.join(ROOT, 'README.md')
    text = open(readme, encoding='utf-8').read()
    start, end = '<!-- excluded:start -->\n', '<!-- excluded:end -->'
    body = ''.join('- `%s`: %s\n' % tuple(l.split('  # ', 1)) for l in lines)
    text = text[:text.index(start) + len(start)] + body + text[text.index(end):]
    open(readme, 'w', encoding='utf-8').write(text)
    print('%d entries, %d files out' % (len(lines), len(reasons)))


if __name__ == '__main__':
    if len(sys.argv) > 1 and sys.argv[1] == 'check':
        check(sys.argv[2:])
    elif len(sys.argv) > 1 and sys.argv[1] == 'list':
        fixpoint()
    else:
        print(__doc__)
